package com.fenneren.api.bean;

/**
 * 用户资料里的公司地址，字段同 CompanyAddressEntity
 */
public class CompanyAddress extends CompanyAddressEntity {
}
