package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * The answer of play/uploadAdvice, which carries no content.
 */
public class ResourceListInfo implements Serializable {
}
