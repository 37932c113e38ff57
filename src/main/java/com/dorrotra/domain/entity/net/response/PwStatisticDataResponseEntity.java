/*
 * Holds one ItemBean for each indicator asked for, each made of an int type code and its daily
 * values.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

/**
 * Daily values of the asked indicators over a period.
 */
public class PwStatisticDataResponseEntity {

    private List<ItemBean> items;

    public List<ItemBean> getItems() {
        return items;
    }

    public static class ItemBean {

        private int pwDataItemType;

        /**
         * Reuses GetHealthManagementResponseEntity.DataBean, not the home page's separate DataBean
         * with the same fields.
         */
        private List<GetHealthManagementResponseEntity.DataBean> values;

        public int getPwDataItemType() {
            return pwDataItemType;
        }

        public List<GetHealthManagementResponseEntity.DataBean> getValues() {
            return values;
        }
    }
}
