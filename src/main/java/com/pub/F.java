package com.pub;

import unnamed.UploadService;

/**
 * The upload service component that the manifest registers and the alarm starts.
 */
public class F extends UploadService {
}
