package com.brilanix.customer.mvp.model;

/**
 * Reply of bill/comm/destcities: the delivery cities served from one pickup district, shaped as
 * CityCommonModel.
 */
public class DestCitiesModel extends CityCommonModel {
}
