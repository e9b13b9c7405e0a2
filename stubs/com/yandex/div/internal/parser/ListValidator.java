package com.yandex.div.internal.parser;

import java.util.List;

/** Stand-in for DivKit's ListValidator (Yandex Mobile Ads SDK): checks a parsed list. */
public interface ListValidator {
    boolean isValid(List list);
}
