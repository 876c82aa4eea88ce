package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Success/Msg reply whose Data is an int: the shape of MessageBean2.
 */
public class BaseBean2 extends MessageBean2 {
}
