package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * An item of the example list.
 */
public class ExampleTestInfo implements Serializable {
}
