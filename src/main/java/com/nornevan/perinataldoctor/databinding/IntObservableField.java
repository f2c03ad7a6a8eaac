package com.nornevan.perinataldoctor.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

/**
 * Observable int, mostly a View visibility constant; it starts at the given value rather than null.
 */
public class IntObservableField extends ObservableField<Integer> {
    public IntObservableField(int v) {
        super(v);
    }

    @Nullable
    public Integer get() {
        return super.get();
    }
}
