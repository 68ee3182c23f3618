package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;

/**
 * Reply of /store/keycat/list; nothing reads more than the envelope.
 */
public class KeyCatPackage extends BaseBean {
}
