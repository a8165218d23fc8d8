/*
 * Receives the letter SideBar newly lands on, which is one of A to Z or #.
 */
package com.garberia.babyscale.user.myview;

/**
 * 索引栏选中字母的回调
 */
public interface LetterIndexListener {
	void onLetterChanged(String s);
}
