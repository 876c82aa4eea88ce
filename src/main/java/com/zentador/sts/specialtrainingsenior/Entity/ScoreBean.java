package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Adds nothing to FinishBean; it only gives that shape its own type.
 */
public class ScoreBean extends FinishBean {
}
