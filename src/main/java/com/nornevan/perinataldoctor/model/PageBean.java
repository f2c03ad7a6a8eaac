package com.nornevan.perinataldoctor.model;

import java.util.ArrayList;

/**
 * One page of a paged list: {"pageNum", "pageSize", "total", "pages", "list"}. pageNum counts
 * from 1, total is the number of rows over all pages and pages the number of pages.
 */
public class PageBean<T> {

    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    public ArrayList<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }
}
