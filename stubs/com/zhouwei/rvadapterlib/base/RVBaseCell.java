/* Stand-in for rvadapterlib's RVBaseCell (com.zhouwei.rvadapterlib), not served by Maven. */
package com.zhouwei.rvadapterlib.base;

/** A cell that carries the data item it shows. */
public abstract class RVBaseCell<T> implements Cell {
    public T mData;

    public RVBaseCell(T t) {
        mData = t;
    }

    @Override
    public void releaseResource() {
    }
}
