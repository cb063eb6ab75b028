package com.pb.spectrum.platform.server.runtime.api.job;

/** A file that a process flow run leaves for its client. */
public class FileResource
{
    private final String name;

    public FileResource(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
