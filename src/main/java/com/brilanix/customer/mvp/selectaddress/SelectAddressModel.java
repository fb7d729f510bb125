/*
 * Maps the open regions as a three-level tree of province, city and district, where every level
 * has the same pair of a short name and an area code. None of these nested classes is
 * Serializable, unlike CityCommonModel's, so this tree cannot be passed as an Intent extra
 * directly.
 */
package com.brilanix.customer.mvp.selectaddress;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

/**
 * Reply of party/prop/opencitys: provinces, their cities and districts, each {"shortDescr","areaCode"}.
 */
public class SelectAddressModel extends BaseModel {

    /**
     * Top level, the provinces. Null if the reply has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String shortDescr;
        private String areaCode;
        /**
         * Cities of this province. This may be null or empty.
         */
        private List<CityListBean> cityList;

        public String getShortDescr() {
            return shortDescr;
        }

        public void setShortDescr(String shortDescr) {
            this.shortDescr = shortDescr;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        /**
         * Same fields as the province level plus its own district list. Because shortDescr is
         * reused at every depth, code reading it must know which level it holds.
         */
        public static class CityListBean {

            private String shortDescr;
            private String areaCode;
            private List<AreaListBean> areaList;

            public String getShortDescr() {
                return shortDescr;
            }

            public void setShortDescr(String shortDescr) {
                this.shortDescr = shortDescr;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public List<AreaListBean> getAreaList() {
                return areaList;
            }

            public void setAreaList(List<AreaListBean> areaList) {
                this.areaList = areaList;
            }

            /**
             * Leaf level: districts have no child list.
             */
            public static class AreaListBean {

                private String shortDescr;
                /**
                 * Area code kept as text, so leading zeros survive. No parent code is stored, so
                 * finding a district's city means walking down the tree.
                 */
                private String areaCode;

                public String getShortDescr() {
                    return shortDescr;
                }

                public void setShortDescr(String shortDescr) {
                    this.shortDescr = shortDescr;
                }

                public String getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }
            }
        }
    }
}
