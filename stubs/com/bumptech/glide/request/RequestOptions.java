// Stand-in for com.bumptech.glide.request.RequestOptions.
package com.bumptech.glide.request;

/**
 * Has none of Glide's static factory methods.
 */
public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
