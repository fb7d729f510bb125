package com.brilanix.customer.model.response.aboutMine;

/**
 * Reply of an SMS code request; the code itself never comes back to the app.
 */
public class VerifyMobileResponse {

}
