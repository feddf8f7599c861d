package com.polestar.core.deviceActivate;

/**
 * 预判请求的数据
 */
public class PrejudgeNatureBean {
}
