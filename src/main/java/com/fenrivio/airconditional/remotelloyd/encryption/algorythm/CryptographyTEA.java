package com.fenrivio.airconditional.remotelloyd.encryption.algorythm;

/**
 * Encryption based on the Tiny Encryption Algorithm (TEA).
 */
public class CryptographyTEA {
    /**
     * Constructor for CryptographyTEA.
     */
    public CryptographyTEA() {

    }

    private int[] _privateSeed = new int[4];

    /**
     * Fills the four 32-bit seed words from the key. A null key leaves the previous seed in place,
     * but encryptData rejects null before calling this.
     */
    private void makeSeed(byte[] key) {
        int span = 1;
        int startPoint = 1;

        int pos = 0;
        if (null != key) {
            _privateSeed = new int[4];
            for (int i = 0; i < 4; i++) {
                pos = IndexStepper.nextIndex(pos, 1, startPoint, span);
                pos++;
                // Each word repeats a byte pair, so only two key bytes feed each word.
                _privateSeed[i] = (key[pos] & 0xff) | ((key[pos - 1] & 0xff) << 8) | ((key[pos] & 0xff) << 16) | ((key[pos - 1] & 0xff) << 24);
            }
        }
    }

    /**
     * Encrypts data with a passed key. The rule is always to use the same key, so
     * adherence is based on the caller.
     * @param data
     * @param key
     * @return encrypted data
     * @throws RuntimeException
     */
    public byte[] encryptData(byte[] data, byte[] key) throws RuntimeException
    {
        //Validate our input data
        if(null == key)
            throw new RuntimeException("Invalid key: Key was null");

        if(key.length < 16)
            throw new RuntimeException("Invalid key: Length was less than 16 bytes");

        if(null == data)
            throw new RuntimeException("No data to encrypt!");

        // The seed must be built before scrambleData, which reads _privateSeed.
        makeSeed(key);

        //Determine the number of 8-byte blocks
        int numElements = data.length / 8;
        //Round up for a partial block
        if(0 != (data.length % 8)) {
            // Example: 10 data bytes give 2 blocks, so 1 + 4 = 5 ints and a 20-byte result. 128
            // bytes give 16 blocks and 132 bytes.
            numElements++;
        }

        //Two ints per block
        numElements = 1 + (2 * numElements);

        //Create our inputData array, +1 is for the data length prefix
        int[] inputData = new int[numElements];

        //Start with the length of the data
        inputData[0] = data.length;

        //Pack our input data:
        packInputData(data, inputData, 1);

        //Scramble away
        scrambleData(inputData);

        //return our bytes, including our one int (the size-prefix)
        return unpackInputData(inputData, 0, inputData.length * 4);
    }

    /**
     * Rolls and increments our data into the 32-bit elements of inputData.
     *
     * @param data
     * @param inputData
     * @param pos
     */
    public void packInputData( byte[] data, int[] inputData, int pos ) {
        // Packs big-endian: bytes 01 02 03 04 become 0x01020304. A trailing partial int keeps
        // zeros in its low bytes.
        int nibble = 3;

        //Shifter
        inputData[pos] = 0;

        //Pack data into our inputData as 32-bit ints, most significant byte first
        for(byte dataByte : data) {
            inputData[pos] = inputData[pos] | (((int) dataByte & 0xFF) << (nibble * 8));

            //Increment our next element:
            if(0 == nibble) {
                nibble = 3;

                pos++;
                // When the data ends exactly on an int boundary, pos steps past the array, so the
                // reset is guarded.
                if(pos < inputData.length) {
                    inputData[pos] = 0;
                }
            } else {
                nibble--;
            }
        }
    }

    /**
     * Scrambles our inputData with the seed
     * @param inputData
     */
    public void scrambleData(int[] inputData) {
        int count = 0;
        int i_ptr = 0;

        // Works on int pairs starting after the length prefix at index 0. The array length is
        // always odd, so index + 1 stays in bounds.
        for(int index = 1; index < inputData.length; index = 1 + (++i_ptr * 2)) {
            int y = inputData[index];
            int z = inputData[index + 1];
            int sum = 0;
            // The standard TEA round constant, with 32 cycles per pair. Arithmetic wraps at 32
            // bits, and >>> keeps the shifts unsigned.
            int delta = 0x9e3779b9;
            count = 32;

            //counter
            while(count-- > 0) {
                sum += delta;
                y += (((z << 4) + _privateSeed[0]) ^ z) + ((z >>> 5) ^ sum) + _privateSeed[1];

                z += (((y << 4) + _privateSeed[2]) ^ y) + ((y >>> 5) ^ sum) + _privateSeed[3];
            }
            inputData[index] = y;
            inputData[index + 1] = z;
        }
    }

    /**
     * Shifts data into a byte array
     * @param inputData
     * @param offset
     * @param dataCount numbers of bytes to extract into the new array
     */
    public byte[] unpackInputData(int[] inputData, int offset, int dataCount) {
        byte[] retData = new byte[dataCount];

        //Always start with position 0 of return
        int pos = 0;

        //Start on the specified sub-offset
        int index = offset;

        while(pos < dataCount) {
            // Byte 0 of each int is its most significant byte, the reverse of packInputData's
            // order, so 0x11223344 yields 11 22 33 44.
            retData[pos] = (byte)((inputData[index] >> ((4 - ((pos % 4) + 1)) * 8)) & 0xFF);

            //Stop once the last requested byte has been written
            if ((++pos) == dataCount)
                break;

            //If we are on a multiple of 4, then we have filled an int... next one
            if(0 == (pos % 4))
                index++;
        }

        return retData;
    }
}
