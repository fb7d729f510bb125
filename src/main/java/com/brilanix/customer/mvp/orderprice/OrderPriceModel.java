package com.brilanix.customer.mvp.orderprice;

import com.brilanix.customer.mvp.oderpay.OderPayModel;

/**
 * Reply of bill/order/prices: {"data":{"cost"}}, the quoted freight as text (getData().getCost()).
 * The shape is OderPayModel's, the same reply as the pay screen reads it.
 */
public class OrderPriceModel extends OderPayModel {
}
