package com.nornevan.perinataldoctor.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

/**
 * Starts at "" rather than null, and get returns "" after set(null) too, so callers can test
 * get().isEmpty() on a value copied straight from a bean.
 */
public class StringObservableField extends ObservableField<String> {
    public StringObservableField() {
        super("");
    }

    @NonNull
    public String get() {
        String v = super.get();
        return v == null ? "" : v;
    }
}
