/*
 * Serializable base for bean classes that holds a JSONObject created at construction and
 * substitutes a decoded fallback string for empty or null text.
 */
package com.file.organize.uinew.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class BaseBean implements Serializable {

    protected JSONObject jsonObject;

    protected BaseBean() {
        jsonObject = new JSONObject();
    }

    protected String orDefault(String str) {
        return TextUtils.isEmpty(str) ? StringDecoder.decode("") : str;
    }

    /**
     * Unlike the String overload, this replaces only null, so an empty sequence comes back as an
     * empty string.
     */
    protected String orDefault(CharSequence str) {
        return str == null ? StringDecoder.decode("") : str.toString();
    }

    protected JSONObject toJSONObject() {
        return jsonObject;
    }
}
