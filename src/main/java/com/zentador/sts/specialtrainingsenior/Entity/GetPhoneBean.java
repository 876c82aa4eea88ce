package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Success/ErrorCode/Msg reply: the shape of MessageBean.
 */
public class GetPhoneBean extends MessageBean {
}
