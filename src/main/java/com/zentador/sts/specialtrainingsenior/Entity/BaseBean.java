package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Code/Msg/Data reply of the SOAP calls: the shape of CodeStatusBean.
 */
public class BaseBean extends CodeStatusBean {
}
