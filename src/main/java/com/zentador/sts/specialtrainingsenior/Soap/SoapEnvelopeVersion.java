package com.zentador.sts.specialtrainingsenior.Soap;

/**
 * Soap的版本号
 *
 */
public enum SoapEnvelopeVersion {
    /**
     * soap1.1
     */
    V11, /**
     * soap1.2
     */
    V12
}
