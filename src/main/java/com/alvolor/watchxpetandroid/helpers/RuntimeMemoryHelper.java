/*
 * Reports Java heap figures in bytes from Runtime. The static getters return -1 if the Runtime
 * call throws, and the instance methods combine them into derived values.
 */
package com.alvolor.watchxpetandroid.helpers;

public class RuntimeMemoryHelper {

    public final static Runtime runtime = Runtime.getRuntime();
    public final static int MEGABYTE = 1024 * 1024;

    public static long getAllocatedTotal(){
        try{
            return runtime.totalMemory();
        }catch (Exception e){
            return -1L;
        }
    }

    public static long getAllocatedFree(){
        try{
            return runtime.freeMemory();
        }catch (Exception e){
            return -1L;
        }
    }

    /**
     * Heap in use is the allocated total minus its free part, e.g. 64 MB total and 16 MB free give
     * 48 MB. A -1 from either getter enters this arithmetic unchecked.
     */
    public static long getUsed(){
        try {
            return getAllocatedTotal() - getAllocatedFree();
        }catch (Exception e){
            return -1L;
        }
    }

    public static long getUsedMB(){
        // Integer division truncates, e.g. 50,000,000 bytes gives 47 MB.
        return getUsed()/MEGABYTE;
    }

    public static long getMaxMemory(){
        try{
            return runtime.maxMemory();
        }catch (Exception e){
            return -1L;
        }
    }

    public long getUnallocated(){
        // Room the heap can still grow by before reaching its limit.
        return getMaxMemory() - getAllocatedTotal();
    }

    public boolean isAtMaximumAllocation(){
        return getAllocatedTotal() == getMaxMemory();
    }

    public boolean isBounded(){
        // Runtime.maxMemory returns Long.MAX_VALUE when the heap has no inherent limit.
        return getMaxMemory() != Long.MAX_VALUE;
    }

    public long getFreeMemory(){
        // Heap limit minus used bytes, e.g. a 256 MB maximum with 48 MB used gives 208 MB.
        return (getMaxMemory() - getUsed());
    }
}
