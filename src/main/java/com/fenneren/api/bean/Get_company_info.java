package com.fenneren.api.bean;

/**
 * 公司信息 (get_company_info) 的应答。
 */
public class Get_company_info extends BaseEntity {
}
