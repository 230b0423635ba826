package unnamed;

class ShortQuad {

    int first;

    int second;

    int third;

    int fourth;

    int fifth;

    ShortQuad(int first, int second, int third, int fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

}
