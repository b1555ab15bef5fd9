package com.pub;

import unnamed.PushHandlerService;

/**
 * The push handling service component that the manifest registers.
 */
public class Q extends PushHandlerService {
}
