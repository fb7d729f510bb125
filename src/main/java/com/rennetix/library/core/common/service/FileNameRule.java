package com.rennetix.library.core.common.service;

import java.io.Serializable;

/**
 * FileNameRule 文件名称规则命名
 */
public interface FileNameRule extends Serializable {
	/**
	 * 根据实现接口返回不同的文件名
	 * 
	 * @Title: getFileName
	 * 
	 * @param fs
	 * @return 返回文件名
	 */
	public String getFileName(String fs);
}
