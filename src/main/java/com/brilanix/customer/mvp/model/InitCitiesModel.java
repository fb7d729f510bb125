package com.brilanix.customer.mvp.model;

/**
 * Reply of bill/comm/initcities: the pickup cities served, shaped as CityCommonModel.
 */
public class InitCitiesModel extends CityCommonModel {
}
