/*
 * getFileList passes an ArrayList of OssFile, so callers cast o.
 */
package com.welrinor.oqkih.study.util.oss;

public interface OssRequestCallBack {
    void onCallBack(Object o);
}
