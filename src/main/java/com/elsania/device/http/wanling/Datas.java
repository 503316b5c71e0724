/*
 * Wraps the list of measurement results under the field name Items.
 */
package com.elsania.device.http.wanling;

import java.util.List;

/**
 * 设备上传的测量数据
 */
public class Datas {
    public List<MeasureResult> Items;
}
