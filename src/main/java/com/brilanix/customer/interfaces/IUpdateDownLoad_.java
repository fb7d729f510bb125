/*
 * Implements IUpdateDownLoad with a RestTemplate that uses only a byte-array converter and
 * CustomerRequsetFactory connections. setRootUrl must be called before downFile, because the
 * request URL is exactly the stored root. Errors go to an optional RestErrorHandler set through
 * setRestErrorHandler.
 */
package com.brilanix.customer.interfaces;

import android.content.Context;

import com.brilanix.customer.utils.CustomerRequsetFactory;

import java.util.Collections;

import org.androidannotations.api.rest.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class IUpdateDownLoad_
	implements IUpdateDownLoad
{

	private RestTemplate restTemplate;
	private String rootUrl;
	private RestErrorHandler restErrorHandler;

	public IUpdateDownLoad_(Context context)
	{
		// Starts empty, so calling downFile before setRootUrl sends a request with no usable URL.
		rootUrl = "";
		restTemplate = new RestTemplate();
		// The default converters are cleared so the byte-array converter is the only one used to
		// read the body.
		restTemplate.getMessageConverters().clear();
		restTemplate.getMessageConverters().add(new ByteArrayHttpMessageConverter());
		restTemplate.setRequestFactory(new CustomerRequsetFactory());
	}

	@Override
	public void setRootUrl(String rootUrl)
	{
		this.rootUrl = rootUrl;
	}

	@Override
	public void setRestErrorHandler(RestErrorHandler restErrorHandler)
	{
		this.restErrorHandler = restErrorHandler;
	}

	@Override
	public byte[] downFile()
	{
		byte[] _result;
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/octet-stream")));
			HttpEntity<Object> requestHttpEntity = new HttpEntity<Object>(httpHeaders);
			String url = rootUrl.concat("");
			HttpMethod method = HttpMethod.GET;
			ResponseEntity<byte[]> responseEntity = restTemplate.exchange(url, method, requestHttpEntity, byte[].class);
			_result = responseEntity.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler!= null) {
				restErrorHandler.onRestClientExceptionThrown(e);
				_result = null;
			} else {
				throw e;
			}
		}
		return _result;
	}
}
