/*
 * Gson model for one dictionary group: a groupKey plus the list of items in it. Each item carries
 * its own key, display value, description and sort position. The @SerializedName values equal the
 * field names, so the Java fields can be renamed without changing the JSON keys read or written.
 */
package com.nornevan.perinataldoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanKeyBean {

    @SerializedName("groupKey")
    private String groupKey;
    @SerializedName("valueList")
    private List<ValueListDTO> valueList;

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public List<ValueListDTO> getValueList() {
        return valueList;
    }

    public void setValueList(List<ValueListDTO> valueList) {
        this.valueList = valueList;
    }

    /**
     * One dictionary entry. It repeats groupKey and groupDescription, so an item can be used
     * without its parent group.
     */
    public static class ValueListDTO {

        @SerializedName("dictionaryId")
        private String dictionaryId;
        @SerializedName("description")
        private String description;
        @SerializedName("groupKey")
        private String groupKey;
        @SerializedName("groupDescription")
        private String groupDescription;
        /**
         * A boxed Integer, so a missing sort arrives as null. Unboxing it into an int, for example
         * in a comparator, throws a NullPointerException.
         */
        @SerializedName("sort")
        private Integer sort;
        @SerializedName("itemKey")
        private String itemKey;
        @SerializedName("itemValue")
        private String itemValue;

        public String getDictionaryId() {
            return dictionaryId;
        }

        public void setDictionaryId(String dictionaryId) {
            this.dictionaryId = dictionaryId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public String getGroupDescription() {
            return groupDescription;
        }

        public void setGroupDescription(String groupDescription) {
            this.groupDescription = groupDescription;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public String getItemKey() {
            return itemKey;
        }

        public void setItemKey(String itemKey) {
            this.itemKey = itemKey;
        }

        public String getItemValue() {
            return itemValue;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }
    }
}
