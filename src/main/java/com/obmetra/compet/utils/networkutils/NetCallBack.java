/*
 * Reports an outcome: onSuccess receives a T result, onError an error string.
 */
package com.obmetra.compet.utils.networkutils;

public interface NetCallBack <T>{
	public void onSuccess(T result);
	public void onError(String error);
}
