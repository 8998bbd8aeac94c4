// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXVodPlayConfig): on-demand player options (none used).
package com.tencent.rtmp;

public class TXVodPlayConfig {
}
