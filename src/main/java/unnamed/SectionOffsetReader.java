package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionOffsetReader extends ElfSectionEntry {
    public SectionOffsetReader(ElfReader reader, ElfHeaderInfo header, int section) throws IOException {
        ByteBuffer sectionBuf = ByteBuffer.allocate(4);
        // Byte order follows the file header so the word decodes correctly for either endianness.
        sectionBuf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 4-byte word at offset 28 of the indexed section table entry
        long offset = header.sectionTableOffset + (section * header.sectionEntrySize) + 28L;
        // The section index is multiplied as int before widening, so very large index times entry
        // size can overflow.
        this.value = reader.readWord(sectionBuf, offset);
    }
}
