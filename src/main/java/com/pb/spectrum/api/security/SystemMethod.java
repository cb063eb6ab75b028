package com.pb.spectrum.api.security;

/** Marks a method as the server's own. */
public @interface SystemMethod
{
}
