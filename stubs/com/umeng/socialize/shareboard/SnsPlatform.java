/* Stand-in for Umeng share SnsPlatform (7.x), not served by Maven: one entry of the share board, handed
   to the board listener; the app reads the picked platform from the listener's other argument. */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
