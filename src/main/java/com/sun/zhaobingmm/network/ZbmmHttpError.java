package com.sun.zhaobingmm.network;

/**
 * http error
 * <p/>
 */
public interface ZbmmHttpError {
    /**
     * translate error to chinese
     */
    public String translateErrorToCn(int errorCode);
}
