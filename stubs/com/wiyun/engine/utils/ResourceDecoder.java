/* Stand-in for the WiEngine game engine: the members the wallpaper calls, no rendering. */
package com.wiyun.engine.utils;

/** Turns the bytes of a stored resource into the bytes of the file that it stands for. */
public interface ResourceDecoder {
	byte[] decode(byte[] data);
}
