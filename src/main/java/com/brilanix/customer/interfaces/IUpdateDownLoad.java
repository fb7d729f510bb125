/*
 * Downloads a raw byte body with a GET to a URL supplied at run time instead of one fixed in the
 * annotation.
 */
package com.brilanix.customer.interfaces;

import com.brilanix.customer.utils.CustomerRequsetFactory;

import org.androidannotations.annotations.rest.Accept;
import org.androidannotations.annotations.rest.Get;
import org.androidannotations.annotations.rest.Rest;
import org.androidannotations.api.rest.RestClientErrorHandling;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;

@Rest(converters = {
	ByteArrayHttpMessageConverter.class
}, requestFactory = CustomerRequsetFactory.class)
public interface IUpdateDownLoad extends RestClientErrorHandling
{

	// The empty path means the whole request URL is whatever setRootUrl last stored.
	@Get("")
	@Accept("application/octet-stream")
	byte[] downFile();

	void setRootUrl(String rootUrl);
}
