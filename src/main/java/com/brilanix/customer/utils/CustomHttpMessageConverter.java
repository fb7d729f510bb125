package com.brilanix.customer.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.springframework.http.MediaType;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * The JSON converter of the REST client: Gson, so bodies are written and read by their fields
 * (LoginRequest goes out as {"username":...}, not by its getLoginMobile accessor). It writes
 * application/json in UTF-8 and reads a JSON body whatever JSON-like type the server labels it with,
 * including text/html and text/plain.
 */
public class CustomHttpMessageConverter extends GsonHttpMessageConverter {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The data of a BaseResponse&lt;Void&gt; reads as null whatever the server put there (Gson would
     * otherwise try to construct a Void).
     */
    private static final TypeAdapter<Void> VOID_ADAPTER = new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            // A Void value is always written as JSON null.
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            // skipValue consumes a whole object, array or primitive, so the reader is left at the
            // next field.
            in.skipValue();
            return null;
        }
    };

    /**
     * This list replaces the converter's default media types. A reply labelled with any type not
     * listed here is not read by this converter.
     */
    public CustomHttpMessageConverter() {
        super(new GsonBuilder().registerTypeAdapter(Void.class, VOID_ADAPTER).create());
        // The first type is the one a written body is labelled with.
        setSupportedMediaTypes(Arrays.asList(
                new MediaType("application", "json", UTF_8),
                new MediaType("application", "*+json", UTF_8),
                new MediaType("text", "json", UTF_8),
                new MediaType("text", "html", UTF_8),
                new MediaType("text", "plain", UTF_8)));
    }
}
