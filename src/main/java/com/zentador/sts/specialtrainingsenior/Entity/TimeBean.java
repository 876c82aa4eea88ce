package com.zentador.sts.specialtrainingsenior.Entity;

/** No members: callers only name it as the element type of a list that stays empty. */
public class TimeBean {
}
