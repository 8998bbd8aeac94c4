/*
 * Returns the picked extra services and the remark together from one dialog. Both are null until
 * set, and the list is kept by reference.
 */
package com.fentetia.refrigeration.entity;

import com.fenneren.api.bean.CommonIdAndNameEntity;

import java.util.List;

/**
 * Extra services picked for an order and the free-text remark.
 */
public class SelectServiceAndBackupResult {

    private List<CommonIdAndNameEntity> serviceList;
    private String backup;

    public List<CommonIdAndNameEntity> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<CommonIdAndNameEntity> serviceList) {
        this.serviceList = serviceList;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }
}
