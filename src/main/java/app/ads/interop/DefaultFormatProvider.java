/*
 * Singleton u60 whose b() defers to PixelDefaults.defaultValue, which returns 0, so b() always
 * yields 0.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.u60;

public final class DefaultFormatProvider implements u60 {

    public static final DefaultFormatProvider INSTANCE = new DefaultFormatProvider();

    @Override
    public int b() {
        return PixelDefaults.defaultValue(this);
    }
}
