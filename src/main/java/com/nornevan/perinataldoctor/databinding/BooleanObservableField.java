/*
 * Observable Boolean for data binding that starts false unless given a value; get is overridden
 * only to mark its result as nullable.
 */
package com.nornevan.perinataldoctor.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

public class BooleanObservableField extends ObservableField<Boolean> {
    public BooleanObservableField() {
        this(false);
    }

    public BooleanObservableField(boolean v) {
        super(v);
    }

    @Nullable
    public Boolean get() {
        return super.get();
    }
}
