package com.garberia.babyscale;

/**
 * Menu resource ids. main 2131361792 is entry 0 of its type and is for menu inflation only.
 */
public final class R$menu {
	public static final int main = 2131361792;

}
