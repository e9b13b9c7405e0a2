package com.yandex.div.internal.parser;

/** Stand-in for DivKit's ValueValidator (Yandex Mobile Ads SDK): checks one parsed value. */
public interface ValueValidator {
    boolean isValid(Object value);
}
