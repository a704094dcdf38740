/*
 * Serializes a string map as a form body by percent-encoding every key and value in UTF-8 and
 * joining them as key=value pairs with '&'.
 */
package com.palantir.foundry.sql.multipass.oauth.client;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

import shadow.palantir.driver.com.palantir.dialogue.RequestBody;

/** A request body of form fields, {@code application/x-www-form-urlencoded}. */
final class FormUrlEncodedRequestBody implements RequestBody {
    private final Map<String, String> fields;

    FormUrlEncodedRequestBody(Map<String, String> fields) {
        this.fields = fields;
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        // Pairs follow the map's iteration order. Encoding turns spaces into '+' and escapes '&'
        // and '=', so {"a b": "x&y"} becomes a+b=x%26y, and an empty map writes nothing.
        String form = fields.entrySet().stream()
                .map(field -> encode(field.getKey()) + "=" + encode(field.getValue()))
                .collect(Collectors.joining("&"));
        output.write(form.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded";
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
