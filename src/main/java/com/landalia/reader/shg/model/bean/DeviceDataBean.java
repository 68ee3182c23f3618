/*
 * Holds the device facts of one statistics report as public fields with no accessors, so callers
 * read and write the fields directly. A bean is either built in one call with every value or
 * created empty and filled field by field.
 */
package com.landalia.reader.shg.model.bean;

/**
 * 设备数据封装: the device part of a statistics report, keys as the fields are named.
 */
public class DeviceDataBean {
    /**
     * Screen size as integers. Most other facts are kept as strings, numeric ones included.
     */
    public int width;
    public int height;
    public String os_ver;
    public String model;
    public String display;
    public String product;
    public String device;
    public String board;
    public String manufacture;
    public String brand;
    public String hardware;
    public String imei;
    public String memory;
    public String energy;
    public String free_memory;
    public String free_energy;
    public int yunos;
    public int network_type;
    public String token;
    public String ip;
    public String agent_id;

    /**
     * Leaves the ints at 0 and every string null, for filling one field at a time.
     */
    public DeviceDataBean() {
    }

    /**
     * The parameters follow the field declarations exactly. Many neighbouring parameters are
     * Strings, so a swapped pair still compiles. Keep callers in step whenever a field is added or
     * moved.
     */
    public DeviceDataBean(int width, int height, String os_ver, String model, String display, String product, String device, String board, String manufacture, String brand, String hardware, String imei, String memory, String energy, String free_memory, String free_energy, int yunos, int network_type, String token, String ip, String agent_id) {
        this.width = width;
        this.height = height;
        this.os_ver = os_ver;
        this.model = model;
        this.display = display;
        this.product = product;
        this.device = device;
        this.board = board;
        this.manufacture = manufacture;
        this.brand = brand;
        this.hardware = hardware;
        this.imei = imei;
        this.memory = memory;
        this.energy = energy;
        this.free_memory = free_memory;
        this.free_energy = free_energy;
        this.yunos = yunos;
        this.network_type = network_type;
        this.token = token;
        this.ip = ip;
        this.agent_id = agent_id;
    }
}
