package com.tiger.cmp;

import android.app.Service;

/**
 * Stand-in for the keep-alive library's base service (com.tiger.cmp, not served here): a plain Service.
 */
public abstract class DBaseService extends Service {
}
