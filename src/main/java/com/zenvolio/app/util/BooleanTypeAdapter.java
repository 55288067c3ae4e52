/*
 * Gson adapter for Boolean that accepts JSON booleans, numbers, strings and null when reading, and
 * always writes a JSON boolean or null.
 */
package com.zenvolio.app.util;

import java.io.IOException;

final class BooleanTypeAdapter extends com.google.gson.TypeAdapter<Boolean> {

    @Override
    public Boolean read(com.google.gson.stream.JsonReader in) throws IOException {
        com.google.gson.stream.JsonToken peek = in.peek();
        switch (peek) {
            case NUMBER:
                // Any nonzero integer reads as true, e.g. 1 or -1; nextInt throws on a number that
                // is not a whole int, such as 1.5.
                return in.nextInt() != 0;
            case BOOLEAN:
                return in.nextBoolean();
            case STRING:
                // parseBoolean gives true only for "true" in any case, so "1" or "yes" read as
                // false.
                return Boolean.parseBoolean(in.nextString());
            case NULL:
                in.nextNull();
                return null;
        }
        // Arrays and objects land here.
        throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.booleanValue());
        }
    }
}
